/*
 * Decides whether a local file's content must be uploaded. It returns true when there is no remote
 * summary, and otherwise compares the file's MD5 hex digest with the value md5Var derives from the
 * summary.
 */
package s3sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

public final class core$update_data_QMARK_ extends AFunction {
    public Object invoke(Object local, Object remoteSummary, Object opts) {
        if (remoteSummary == null) {
            return Boolean.TRUE;
        }
        try {
            // The whole file is read into memory to compute the digest.
            byte[] data = Files.readAllBytes(((File) RT.get(local, core__init.fileKw)).toPath());
            // %032x left-pads with zeros, so the digest is always 32 lowercase hex characters,
            // even when its first byte is 0x00.
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
            return !md5.equals(((IFn) core__init.md5Var.getRawRoot()).invoke(remoteSummary));
        } catch (Exception e) {
            // sneakyThrow rethrows checked failures, such as an I/O error, without wrapping them.
            throw Util.sneakyThrow(e);
        }
    }
}
