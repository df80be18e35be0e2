package unnamed;

import java.io.Serializable;

/**
 * Told the result code (and its detail) of a profile install run (FlexibleWrapper over a
 * ProfileInstallReceiver).
 */
public interface DiagnosticsListener {
    void setResult(int code, Serializable data);
}
