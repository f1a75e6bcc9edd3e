(ns metabase.driver.FixedHiveConnection
  "The functions that metabase.driver.FixedHiveConnection hands its methods to. Each one is named after
  the method with a leading dash; a method whose function is unbound runs the HiveConnection version."
  (:require [clojure.string :as str])
  (:import (java.sql ResultSet)
           (java.util Properties)
           (metabase.driver FixedHiveConnection)))

(defn -init
  "Called by the constructor: hands the url and the properties on to HiveConnection unchanged. The class
  keeps no state, so the state is nil."
  [url properties]
  [[url properties] nil])

(defn -main
  "Opens a FixedHiveConnection on the JDBC url, runs each statement through it in turn and prints every
  row of each result as one line of tab-separated values."
  [& [url & statements]]
  (if-not url
    (println "Usage: java metabase.driver.FixedHiveConnection JDBC-URL SQL...")
    (with-open [conn (FixedHiveConnection. ^String url (Properties.))]
      (doseq [^String sql statements]
        (with-open [stmt (.createStatement conn)]
          (when (.execute stmt sql)
            (with-open [^ResultSet rs (.getResultSet stmt)]
              (let [columns (.getColumnCount (.getMetaData rs))]
                (while (.next rs)
                  (println (str/join "\t" (map #(.getString rs (int %)) (range 1 (inc columns))))))))))))))
