/*
 * Builds the metadata sent with an upload or copy. It keeps the remote's metadata entries listed
 * in amznCustomMetaKeysVar and merges the local file's selected metadata on top.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$gen_amzn_metadata extends AFunction {
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    public static final Keyword metadataKw = RT.keyword(null, "metadata");

    public Object invoke(Object local, Object remote) {
        Object custom = ((IFn) selectKeysVar.getRawRoot()).invoke(RT.get(remote, metadataKw), core__init.amznCustomMetaKeysVar.getRawRoot());
        Object localMeta = ((IFn) core__init.amznMetaVar.getRawRoot()).invoke(RT.get(local, metadataKw));
        // merge lets local values win on shared keys. If both maps are nil, the result is nil.
        return ((IFn) mergeVar.getRawRoot()).invoke(custom, localMeta);
    }
}
