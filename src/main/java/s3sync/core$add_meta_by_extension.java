/*
 * Merges per-extension metadata into file maps. For each extension-to-metadata entry it builds a
 * regex that matches keys ending in that extension. It then passes the collection through the
 * function held by reMapFilesVar, so matching files get that metadata merged into their :metadata
 * map. If one key matches two entries, such as "gz" and "tar.gz", the entry applied later wins on
 * shared fields.
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;
import java.util.regex.Pattern;

public final class core$add_meta_by_extension extends AFunction {
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Keyword metadataKw = RT.keyword(null, "metadata");

    public Object invoke(Object extensionMap, Object coll) {
        for (ISeq s = RT.seq(extensionMap); s != null; s = s.next()) {
            Map.Entry entry = (Map.Entry) s.first();
            Object metadata = entry.getValue();
            // Pattern.quote makes the extension literal, so "tar.gz" only matches keys ending in
            // ".tar.gz", and "$" anchors the match to the end of the key.
            Pattern extension = Pattern.compile("\\." + Pattern.quote((String) entry.getKey()) + "$");
            // coll is reassigned on each round, so each extension's mapping wraps the result of
            // the previous one.
            coll = ((IFn) core__init.reMapFilesVar.getRawRoot()).invoke(new AFn() {
                public Object invoke(Object file) {
                    // Merging into a nil :metadata just yields the extension's metadata map.
                    return RT.assoc(file, metadataKw, ((IFn) mergeVar.getRawRoot()).invoke(RT.get(file, metadataKw), metadata));
                }
            }, extension, coll);
        }
        return coll;
    }
}
