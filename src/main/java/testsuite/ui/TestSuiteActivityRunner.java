/*
 * Calls one of two static TestSuiteActivity methods with the held activity, chosen by the index
 * fixed at construction: 0 calls c, and any other value calls d. It runs on whichever thread
 * executes this Runnable.
 */
package testsuite.ui;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteActivityRunner implements Runnable {
    public final int index;
    public final TestSuiteActivity activity;

    public TestSuiteActivityRunner(TestSuiteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                TestSuiteActivity.c(activity);
                break;
            default:
                TestSuiteActivity.d(activity);
                break;
        }
    }
}
