package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Runs one command in a root shell, collecting what it prints (output and errors) into out. */
public final class ShellExecutor {
    private ShellExecutor() {
    }

    /** @return the command's exit code, or -1 when the root shell could not be run. */
    public static int run(String cmd, StringBuilder out) {
        try {
            Process process = new ProcessBuilder("su", "-c", cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (out.length() > 0) {
                        out.append('\n');
                    }
                    out.append(line);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            out.append(e.getMessage());
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            out.append(e.getMessage());
            return -1;
        }
    }
}
