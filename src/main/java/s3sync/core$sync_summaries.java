/*
 * Derives sync instructions from local files and remote summaries, carries out each one through
 * doSyncInstrVar, and returns the instructions.
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class core$sync_summaries extends AFunction {
    public static final Var runmapVar = RT.var("s3sync.misc", "runmap");

    public Object invoke(Object cred, Object localFileSeq, Object remoteSummaries, Object opts) {
        Object instrs = ((IFn) core__init.genSyncInstrsVar.getRawRoot()).invoke(localFileSeq, remoteSummaries, opts);
        ((IFn) runmapVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object instr) {
                return ((IFn) core__init.doSyncInstrVar.getRawRoot()).invoke(cred, instr, opts);
            }
        }, instrs);
        // The returned sequence is the one already realised above, so it is not recomputed.
        return instrs;
    }
}
