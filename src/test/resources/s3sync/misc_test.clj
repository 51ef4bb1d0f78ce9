(ns s3sync.misc-test
  (:require [clojure.string :as str]
            [clojure.test :refer :all]
            [s3sync.misc :refer :all])
  (:import [java.io StringWriter]))

(deftest debug-output
  (let [w (StringWriter.)]
    (is (= 3 (debug-result w "sum:" (+ 1 2))))
    (is (= "sum: 3\n" (str w))))
  (let [w (StringWriter.)
        written-before (atom nil)]
    (is (= 3 (debug-wrap w "adding" (reset! written-before (str w)) (+ 1 2))))
    (is (= "adding\n" @written-before)))
  (let [w (StringWriter.)]
    (write-safe w "a" 1)
    (is (= "a 1\n" (str w))))
  (testing "lines written from several threads stay whole"
    (let [w (StringWriter.)]
      (dorun (map deref (for [t (range 4)]
                          (future (dotimes [i 200] (write-safe w "thread" t "line" i "end"))))))
      (let [lines (str/split-lines (str w))]
        (is (= 800 (count lines)))
        (is (every? #(re-matches #"thread \d line \d+ end" %) lines))))))

(deftest read-resource-reads-edn
  (is (= {:name "sample" :tags #{:a :b} :sizes [1 2]} (read-resource "s3sync/sample.edn"))))

(deftest runmap-runs-at-once
  (let [seen (atom [])
        result (runmap #(do (swap! seen conj %1) (+ %1 %2)) [1 2] [10 20])]
    (is (= [1 2] @seen))
    (is (= [11 22] result))))
