package app.core

/**
 * Stand-in for a library's one-shot pending action (unidentified internals run by DownloadRunnable
 * kind 11): the action still to run, cleared once it has run.
 */
class PendingAction(@Volatile var action: Runnable?)
