package tiny.lib.misc.shell;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines a command printed, to stdout and to stderr.
 */
public class CommandResult {
    public final List<String> stdout = new ArrayList<String>();
    public final List<String> stderr = new ArrayList<String>();
}
