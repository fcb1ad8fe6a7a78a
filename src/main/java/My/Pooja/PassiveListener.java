/*
 * Implements unnamed.Handler with no body; the constructor discards its midlet argument.
 */
package My.Pooja;

final class PassiveListener implements unnamed.Handler {
    PassiveListener(mrussia midlet)
    {
    }
}
