package fennevio.apps.undelete.ui.fragments.restore;

/**
 * Which side of a conversation a message is on: received (Inbox) or sent (OutBox).
 */
public enum BoxType {
    Inbox,
    OutBox
}
