/*
 * Runs the Clojure test namespaces s3sync.misc-test and s3sync.core-test under JUnit. It loads
 * both, runs clojure.test on them, and fails unless successful? reports no failures or errors.
 */
package s3sync;

import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;

import org.junit.Test;

public class ClojureTest {
    @Test
    public void clojureTestsPass() {
        Object namespaces = RT.seq(new Object[]{Symbol.intern("s3sync.misc-test"), Symbol.intern("s3sync.core-test")});
        // require has to come first, because run-tests looks up namespaces that are already
        // loaded.
        Clojure.var("clojure.core", "require").applyTo(RT.seq(namespaces));
        Object counts = Clojure.var("clojure.test", "run-tests").applyTo(RT.seq(namespaces));
        assertTrue(RT.booleanCast(Clojure.var("clojure.test", "successful?").invoke(counts)));
    }
}
