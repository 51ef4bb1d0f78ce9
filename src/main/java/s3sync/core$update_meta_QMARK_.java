/*
 * Picks the local file's selected metadata and checks it against the remote metadata via
 * updateMapVar. Only those selected keys decide whether a metadata update is needed.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class core$update_meta_QMARK_ extends AFunction {
    public static final Keyword metadataKw = RT.keyword(null, "metadata");

    public Object invoke(Object local, Object remoteMeta) {
        Object localMeta = ((IFn) core__init.amznMetaVar.getRawRoot()).invoke(RT.get(local, metadataKw));
        return ((IFn) core__init.updateMapVar.getRawRoot()).invoke(localMeta, remoteMeta);
    }
}
