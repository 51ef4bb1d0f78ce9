/*
 * Pairs each local file with the remote summary that has the same :key. It keeps only the non-nil
 * instructions returned by genSyncInstrVar.
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$gen_sync_instrs extends AFunction {
    public static final Var keepVar = RT.var("clojure.core", "keep");
    public static final Keyword keyKw = RT.keyword(null, "key");

    public Object invoke(Object localFileSeq, Object remoteSummarySeq, Object opts) {
        // Remote summaries are indexed by :key in a transient map, so each local lookup is a hash
        // lookup rather than a scan. When two summaries share a key, the later one wins.
        ITransientMap byKey = PersistentHashMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(remoteSummarySeq); s != null; s = s.next()) {
            byKey = byKey.assoc(RT.get(s.first(), keyKw), s.first());
        }
        Object remotes = byKey.persistent();
        // keep is lazy, so instructions are computed only when the result is walked. A local file
        // with no remote counterpart is passed nil as its remote.
        return ((IFn) keepVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object local) {
                Object remote = RT.get(remotes, RT.get(local, keyKw));
                return ((IFn) core__init.genSyncInstrVar.getRawRoot()).invoke(local, remote, opts);
            }
        }, localFileSeq);
    }
}
