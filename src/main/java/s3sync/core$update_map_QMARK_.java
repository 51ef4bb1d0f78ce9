/*
 * Returns true as soon as an entry of src differs from dest under Clojure equality, which includes
 * keys missing from dest. Keys found only in dest are ignored, and an empty src gives false.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;

import java.util.Map;

public final class core$update_map_QMARK_ extends AFunction {
    public Object invoke(Object src, Object dest) {
        for (ISeq s = RT.seq(src); s != null; s = s.next()) {
            Map.Entry entry = (Map.Entry) s.first();
            if (!Util.equiv(entry.getValue(), RT.get(dest, entry.getKey()))) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
