(ns aws.sdk.s3
  "Stand-in for the aws.sdk.s3 namespace of the clj-aws-s3 library, which no registry serves here.
  It holds only the members that s3sync.core calls and hands them on to the AWS SDK for Java.
  A cred with :endpoint talks to that endpoint (such as S3Proxy) with path-style access."
  (:import [com.amazonaws.auth AWSStaticCredentialsProvider BasicAWSCredentials]
           [com.amazonaws.client.builder AwsClientBuilder$EndpointConfiguration]
           [com.amazonaws.services.s3 AmazonS3ClientBuilder]
           [com.amazonaws.services.s3.model CopyObjectRequest ListObjectsRequest ObjectMetadata PutObjectRequest S3ObjectSummary]))

(def ^:private client
  (memoize
   (fn [{:keys [access-key secret-key endpoint]}]
     (-> (AmazonS3ClientBuilder/standard)
         (.withCredentials (AWSStaticCredentialsProvider. (BasicAWSCredentials. access-key secret-key)))
         (.withEndpointConfiguration (AwsClientBuilder$EndpointConfiguration. (or endpoint "https://s3.amazonaws.com") "us-east-1"))
         (.withPathStyleAccessEnabled (boolean endpoint))
         (.build)))))

(def ^:private headers
  {:cache-control "Cache-Control"
   :content-type "Content-Type"
   :content-encoding "Content-Encoding"
   :content-disposition "Content-Disposition"
   :server-side-encryption "x-amz-server-side-encryption"})

(defn- object-metadata [metadata]
  (let [om (ObjectMetadata.)]
    (doseq [[k header] headers :let [v (get metadata k)] :when v]
      (.setHeader om header v))
    (.setUserMetadata om (or (:user-metadata metadata) {}))
    om))

(defn- metadata-map [^ObjectMetadata om]
  (into {} (remove (comp nil? val))
        (assoc (update-vals headers #(.getRawMetadataValue om %))
               :expiration-time (.getExpirationTime om)
               :expiration-time-rule-id (.getExpirationTimeRuleId om)
               :restore-expiration-time (.getRestoreExpirationTime om)
               :user-metadata (not-empty (into {} (.getUserMetadata om))))))

(defn list-objects
  "One page of the bucket's objects listed after (:marker opts):
  {:objects [{:bucket :key :etag :size :last-modified} ...] :truncated? bool}."
  [cred bucket opts]
  (let [listing (.listObjects (client cred) (ListObjectsRequest. bucket nil (:marker opts) nil nil))]
    {:objects (for [^S3ObjectSummary s (.getObjectSummaries listing)]
                {:bucket (.getBucketName s) :key (.getKey s) :etag (.getETag s)
                 :size (.getSize s) :last-modified (.getLastModified s)})
     :truncated? (.isTruncated listing)}))

(defn get-object-metadata [cred bucket key]
  (metadata-map (.getObjectMetadata (client cred) bucket key)))

(defn put-object [cred bucket key file metadata]
  (.putObject (client cred) (.withMetadata (PutObjectRequest. bucket key file) (object-metadata metadata))))

(defn copy-object [cred bucket src-key dest-key metadata]
  (.copyObject (client cred) (.withNewObjectMetadata (CopyObjectRequest. bucket src-key bucket dest-key) (object-metadata metadata))))
