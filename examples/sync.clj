;; Syncs the directory named on the command line into the bucket "s3sync-example" of the S3
;; stand-in that the README starts, with a cache-control for html files, then lists the bucket.
(require '[s3sync.core :as s3sync] '[clojure.java.io :as io] 'aws.sdk.s3)

(def settings (doto (java.util.Properties.) (.load (io/reader "stubs/s3proxy.conf"))))
(def cred {:access-key (.getProperty settings "s3proxy.identity")
           :secret-key (.getProperty settings "s3proxy.credential")
           :endpoint (.getProperty settings "s3proxy.endpoint")})
(def bucket "s3sync-example")

;; The bucket is made once, as on S3; here through the stand-in's SDK client.
(let [client (#'aws.sdk.s3/client cred)]
  (when-not (.doesBucketExistV2 client bucket)
    (.createBucket client bucket)))

(doseq [[instr local] (s3sync/sync cred bucket
                                   (s3sync/add-meta-by-extension {"html" {:cache-control "max-age=60"}}
                                                                 (s3sync/file-seq (io/file (first *command-line-args*))))
                                   {})]
  (println instr (:key local)))

(doseq [remote (s3sync/s3-summaries cred bucket {})]
  (println (:key remote) (:metadata remote)))
