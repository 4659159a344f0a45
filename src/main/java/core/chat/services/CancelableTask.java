package core.chat.services;

/**
 * A piece of background work that ABBaseTaskManager keeps so it can be called off.
 */
public interface CancelableTask {
}
