package ui.accessibility;

/**
 * The touch-exploration listener that TouchExplorationListener wraps; its equality decides the
 * wrapper's.
 */
public interface TouchExplorationCallback {
}
