/*
 * Carries out one sync instruction, a vector of [kind local remote]. A :data kind goes to
 * syncDataVar, and any other kind goes to syncMetadataVar.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class core$do_sync_instr extends AFunction {
    public static final Keyword dataKw = RT.keyword(null, "data");
    public static final Keyword bucketKw = RT.keyword(null, "bucket");
    public static final Keyword keyKw = RT.keyword(null, "key");

    public Object invoke(Object cred, Object instruction, Object opts) {
        Object instr = RT.nth(instruction, 0);
        Object local = RT.nth(instruction, 1);
        Object remote = RT.nth(instruction, 2);
        // A file with no remote summary gets a minimal remote map built from the bucket in opts
        // and the local :key, so the target function can still read :bucket and :key.
        if (remote == null) {
            remote = RT.map(bucketKw, RT.get(opts, bucketKw), keyKw, RT.get(local, keyKw));
        }
        // Identity comparison is enough here because keywords are interned.
        return ((IFn) (instr == dataKw ? core__init.syncDataVar : core__init.syncMetadataVar).getRawRoot()).invoke(cred, local, remote);
    }
}
