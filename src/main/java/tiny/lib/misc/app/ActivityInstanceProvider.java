/*
 * Exposes an integer id that identifies one activity instance.
 */
package tiny.lib.misc.app;

public interface ActivityInstanceProvider {
    int getActivityInstanceId();
}
