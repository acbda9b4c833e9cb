/*
 * Names the operation kinds; each Operation subclass passes its own kind to the base constructor.
 */
package app.sync;

public enum OperationType {
    Overwrite,
    Merge,
    AckUserWrite,
    ListenComplete
}
