/*
 * Implements unnamed.Handler with no body; the constructor discards its midlet argument.
 */
package My.Pooja;

final class PassiveListenerTwo implements unnamed.Handler {
    PassiveListenerTwo(mrussia midlet)
    {
    }
}
