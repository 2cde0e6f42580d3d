/*
 * Static wrappers around framework constructors and setters for messaging notification styles,
 * media crypto patterns and locale comparison, each forwarding its arguments directly to the one
 * framework call it wraps.
 */
package app.notification;

import android.app.Notification;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.LocaleList;

public abstract class NotificationFactory {
    public static void placeholder() {
    }

    public static Notification.DecoratedCustomViewStyle createDecoratedStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }

    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, CharSequence person) {
        return new Notification.MessagingStyle.Message(text, timestamp, person);
    }

    public static Notification.MessagingStyle createMessagingStyle(CharSequence user) {
        return new Notification.MessagingStyle(user);
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // A (0, 0) pattern means zero encrypted blocks and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void placeholderVoid() {
    }

    public static void setMessageData(Notification.MessagingStyle.Message message, String mimeType, Uri uri) {
        // Attaches content such as an image to the message, given by its MIME type and Uri.
        message.setData(mimeType, uri);
    }

    public static void addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
        style.addMessage(message);
    }

    public static void setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
        style.setConversationTitle(title);
    }

    public static void resetPattern(MediaCodec.CryptoInfo.Pattern pattern) {
        pattern.set(0, 0);
    }

    public static boolean localeListEquals(Object localeList, LocaleList other) {
        // Calls equals on other, so other must not be null while localeList may be; the result is
        // false unless localeList is a LocaleList equal to other.
        return other.equals(localeList);
    }
}
