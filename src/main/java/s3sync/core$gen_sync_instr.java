/*
 * Decides what one local file needs. It returns [:data local remote] when content must be
 * uploaded, [:metadata local remote] when only metadata differs, and nil otherwise.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class core$gen_sync_instr extends AFunction {
    public static final Keyword dataKw = RT.keyword(null, "data");
    public static final Keyword metadataKw = RT.keyword(null, "metadata");

    public Object invoke(Object local, Object remoteSummary, Object opts) {
        // Data is checked first, and an upload already sends generated metadata. A file needing
        // both gets only the :data instruction.
        if (RT.booleanCast(((IFn) core__init.updateDataVar.getRawRoot()).invoke(local, remoteSummary, opts))) {
            return RT.vector(dataKw, local, remoteSummary);
        }
        if (RT.booleanCast(((IFn) core__init.updateMetaVar.getRawRoot()).invoke(local, RT.get(remoteSummary, metadataKw)))) {
            return RT.vector(metadataKw, local, remoteSummary);
        }
        return null;
    }
}
