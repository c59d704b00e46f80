package support;

import app.ui.MessageBus;

/** The app's buses: the main one (MessageBus.getInstance()) and those of shortcuts and features. */
public final class EventBusHub {
    private static final MessageBus shortcut = new MessageBus();
    private static final MessageBus feature = new MessageBus();

    private EventBusHub() {
    }

    public static MessageBus main() {
        return MessageBus.getInstance();
    }

    public static MessageBus shortcut() {
        return shortcut;
    }

    public static MessageBus feature() {
        return feature;
    }
}
