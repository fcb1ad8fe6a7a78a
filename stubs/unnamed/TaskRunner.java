/*
 * Stand-in for the wait-screen component library that the MIDlet was built with,
 * which no registry serves: the task that a WaitScreen runs.
 */
package unnamed;

public class TaskRunner {
    private Handler listener;

    public void setListener(Handler listener) {
        this.listener = listener;
    }

    /**
     * Runs the task's work. Handler declares no work of its own,
     * so the task ends as soon as it starts.
     */
    void execute() throws Exception {
    }
}
