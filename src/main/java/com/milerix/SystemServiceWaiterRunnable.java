/*
 * Slot 0 receives the service and slot 1 becomes true as a done flag, so a waiter on the same lock
 * can loop until it sees true.
 */
package com.milerix;

// Fetches a system service and wakes the thread waiting on the lock.
class SystemServiceWaiterRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    private final Object lock;
    private final Object[] results;
    private final String serviceName;

    SystemServiceWaiterRunnable(gxSelectUFOActivity outerRef, Object syncLock, Object[] resultBox, String service) {
        activity = outerRef;
        lock = syncLock;
        results = resultBox;
        serviceName = service;
    }
    @Override
    public void run() {
        // Both writes and notify happen inside the lock, so a waiter that wakes sees both slots
        // set; results needs at least two elements.
        synchronized (lock) {
            results[0] = activity.getSystemService(serviceName);
            results[1] = true;
            lock.notify();
        }
    }
}
