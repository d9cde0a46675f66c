/*
 * Decides whether ads may currently be shown, injected or loaded.
 */
package tiny.lib.ads;

public interface AdEnableCondition {
	boolean isEnabled();
}
