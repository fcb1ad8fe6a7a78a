/*
 * Stand-in for the wait-screen component library that the MIDlet was built with,
 * which no registry serves: the type of a task's work.
 */
package unnamed;

public interface Handler {
}
