(ns s3sync.core-test
  (:require [aws.sdk.s3 :as s3]
            [clojure.java.io :as io]
            [clojure.string :as str]
            [clojure.test :refer :all]
            [s3sync.core :as s3sync])
  (:import [java.nio.file Files]
           [java.nio.file.attribute FileAttribute]
           [java.util Properties]
           [org.gaul.s3proxy S3Proxy$Builder]
           [org.jclouds ContextBuilder]
           [org.jclouds.blobstore BlobStoreContext]))

(defn- temp-dir []
  (.toFile (Files/createTempDirectory "s3sync" (make-array FileAttribute 0))))

(defn- write-files [dir files]
  (doseq [[path content] files]
    (io/make-parents (io/file dir path))
    (spit (io/file dir path) content))
  dir)

(defn- site []
  (write-files (temp-dir) {"index.html" "<h1>s3sync</h1>" "css/site.css" "h1 {}" "img/a/b.png" "png"}))

;; S3Proxy in memory, from the settings in stubs/, on a port of its own.
(defonce ^:private s3proxy
  (let [props (doto (Properties.) (.load (io/reader "stubs/s3proxy.conf")))
        endpoint (.getProperty props "s3proxy.endpoint")
        _ (.setProperty props "s3proxy.endpoint" (str/replace endpoint #":\d+$" ":0"))
        store (.getBlobStore (.build (.overrides (ContextBuilder/newBuilder "transient") props) BlobStoreContext))
        proxy (.build (.blobStore (S3Proxy$Builder/fromProperties props) store))]
    (.start proxy)
    {:store store
     :cred {:access-key (.getProperty props "s3proxy.identity")
            :secret-key (.getProperty props "s3proxy.credential")
            :endpoint (str/replace endpoint #":\d+$" (str ":" (.getPort proxy)))}}))

(def ^:private cred (:cred s3proxy))

(defn- new-bucket []
  (let [bucket (str "bucket-" (System/nanoTime))]
    (.createContainerInLocation (:store s3proxy) nil bucket)
    bucket))

(defn- object-data [bucket key]
  (slurp (.openStream (.getPayload (.getBlob (:store s3proxy) bucket key)))))

(deftest namespaces-load
  (is (every? @#'clojure.core/*loaded-libs* '[s3sync.core s3sync.misc]))
  (is (= '([f] [f path]) (:arglists (meta #'s3sync/file-seq))))
  (is (str/starts-with? (:doc (meta #'s3sync/file-seq)) "Recursively sequences all files"))
  (is (= '([& args]) (:arglists (meta #'s3sync.misc/runmap)))))

(deftest file-seq-generates-keys
  (let [dir (site)
        keys-of #(set (map :key %))]
    (is (= #{"index.html" "css/site.css" "img/a/b.png"} (keys-of (s3sync/file-seq dir))))
    (is (every? #(= (io/file dir (:key %)) (:file %)) (s3sync/file-seq dir)))
    (is (= #{"www/index.html" "www/css/site.css" "www/img/a/b.png"} (keys-of (s3sync/file-seq dir "www/"))))
    (is (= [{:name "index.html" :file (io/file dir "index.html") :key "index.html"}]
           (s3sync/file-seq (io/file dir "index.html"))))
    (let [tree (s3sync/file-tree dir)]
      (is (= #{"index.html" "css" "img"} (set (map :name (:children tree)))))
      (is (= (set (s3sync/file-seq dir)) (set (s3sync/flatten-file-tree tree)))))))

(deftest metadata-helpers
  (let [files [{:key "index.html" :metadata {:content-encoding "gzip"}}
               {:key "css/site.css"} {:key "img/a.png"} {:key "page.xhtml"} {:key "README"}]]
    (is (= [{:key "index.html" :metadata {:content-encoding "gzip" :cache-control "max-age=60"}}
            {:key "css/site.css" :metadata {:content-type "text/css"}}
            {:key "img/a.png"} {:key "page.xhtml"} {:key "README"}]
           (s3sync/add-meta-by-extension {"html" {:cache-control "max-age=60"} "css" {:content-type "text/css"}} files)))
    (is (= ["index.html" "v2/css/site.css" "img/a.png" "page.xhtml" "README"]
           (map :key (s3sync/re-map-files #(assoc % :key (str "v2/" (:key %))) #"^css/" files))))))

(deftest s3-summaries-lists-with-metadata
  (let [bucket (new-bucket)
        f (io/file (write-files (temp-dir) {"a.txt" "a"}) "a.txt")]
    (s3/put-object cred bucket "a.txt" f {:cache-control "max-age=60"})
    (s3/put-object cred bucket "b/c.txt" f {})
    (s3/put-object cred bucket "b/d.txt" f {})
    (let [[a :as all] (s3sync/s3-summaries cred bucket {})]
      (is (= ["a.txt" "b/c.txt" "b/d.txt"] (map :key all)))
      (is (every? :etag all))
      (is (= "max-age=60" (get-in a [:metadata :cache-control])))
      (is (get-in a [:metadata :content-type])))
    (is (= ["b/c.txt" "b/d.txt"] (map :key (s3sync/s3-summaries cred bucket nil "b/" {}))))
    (is (= ["b/d.txt"] (map :key (s3sync/s3-summaries cred bucket "b/c.txt" {}))))
    (is (empty? (s3sync/s3-summaries cred (new-bucket) {})))))

(deftest summaries-are-listed-lazily-page-by-page
  (let [markers (atom [])
        pages {nil {:objects [{:key "a"} {:key "b"}] :truncated? true}
               "b" {:objects [{:key "c"}] :truncated? false}}]
    (with-redefs [s3/list-objects (fn [_ _ {:keys [marker]}] (swap! markers conj marker) (pages marker))]
      (let [summaries (#'s3sync/s3-summaries-helper cred "bucket" nil)]
        (is (empty? @markers))
        (is (= ["a" "b" "c"] (map :key summaries)))
        (is (= [nil "b"] @markers))))))

(deftest sync-uploads-new-and-changed-files
  (let [bucket (new-bucket)
        dir (site)
        sync! (fn [cache-control]
                (->> (s3sync/file-seq dir)
                     (s3sync/add-meta-by-extension {"html" {:cache-control cache-control}})
                     (#(s3sync/sync cred bucket % {}))
                     (map (fn [[instr local]] [instr (:key local)]))))
        html-meta #(s3/get-object-metadata cred bucket "index.html")]
    (is (= #{[:data "index.html"] [:data "css/site.css"] [:data "img/a/b.png"]} (set (sync! "max-age=60"))))
    (is (= "h1 {}" (object-data bucket "css/site.css")))
    (is (= {:content-type "text/html" :cache-control "max-age=60"} (select-keys (html-meta) [:content-type :cache-control])))
    (is (empty? (sync! "max-age=60")))
    (spit (io/file dir "css/site.css") "h1 { color: red }")
    (is (= [[:data "css/site.css"]] (sync! "max-age=60")))
    (is (= "h1 { color: red }" (object-data bucket "css/site.css")))
    (is (= [[:metadata "index.html"]] (sync! "no-cache")))
    (is (= {:content-type "text/html" :cache-control "no-cache"} (select-keys (html-meta) [:content-type :cache-control])))
    (is (= "<h1>s3sync</h1>" (object-data bucket "index.html")))))

(deftest sync-steps-on-their-own
  (let [bucket (new-bucket)
        local {:key "notes.txt" :file (io/file (write-files (temp-dir) {"notes.txt" "x"}) "notes.txt")
               :metadata {:user-metadata {"owner" "me"}}}]
    (s3sync/sync-data cred local {:bucket bucket :key "notes.txt"})
    (let [[remote] (s3sync/s3-summaries cred bucket {})]
      (is (= {"owner" "me"} (get-in remote [:metadata :user-metadata])))
      (s3sync/sync-metadata cred (assoc local :metadata {:content-type "text/x-notes"}) remote)
      (is (= {:content-type "text/x-notes" :user-metadata {"owner" "me"}}
             (select-keys (s3/get-object-metadata cred bucket "notes.txt") [:content-type :user-metadata]))))
    (let [remotes (s3sync/s3-summaries cred bucket {})
          changed (assoc local :metadata {:cache-control "no-cache"})]
      (is (= [[:metadata changed (first remotes)]] (s3sync/sync-summaries cred [changed] remotes {:bucket bucket})))
      (is (= "no-cache" (:cache-control (s3/get-object-metadata cred bucket "notes.txt")))))))

(deftest sync-instruction-rules
  (let [local {:key "k" :file (io/file (write-files (temp-dir) {"k" "x"}) "k") :metadata {:cache-control "a"}}
        remote {:key "k" :etag "\"9dd4e461268c8034f5c8564e155c67a6\""
                :metadata {:cache-control "a" :content-type "text/plain"}}
        instr #(first (#'s3sync/gen-sync-instr %1 %2 {}))]
    (is (= :data (instr local nil)))
    (is (= :data (instr local (assoc remote :etag "\"0\""))))
    (is (= :metadata (instr (assoc-in local [:metadata :cache-control] "b") remote)))
    (is (nil? (instr (assoc-in local [:metadata :x-other] "ignored") remote)))))

(deftest amazon-metadata
  (is (= {:cache-control "local" :content-encoding "gzip" :user-metadata {"a" "b"}}
         (s3sync/gen-amzn-metadata {:metadata {:cache-control "local" :content-encoding "gzip" :other 1}}
                                   {:metadata {:cache-control "remote" :content-type "text/plain"
                                               :user-metadata {"a" "b"} :etag "e"}})))
  (let [remote {:key "a.txt" :metadata {}}]
    (is (str/includes? (with-out-str (is (= remote (s3sync/check-cache-control remote)))) "a.txt"))
    (is (= "" (with-out-str (s3sync/check-cache-control (assoc-in remote [:metadata :cache-control] "no-cache")))))))
