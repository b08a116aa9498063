/*
 * Runs XMPlayBack on a new thread, so main returns at once.
 */
package org.bravotix.dvt;

public class Main {

    public static void main(String[] args) {
        new Thread(new XMPlayBack()).start();
    }
}
