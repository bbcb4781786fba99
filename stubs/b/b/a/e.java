// Stand-in for the channel ad SDK's rewarded-video listener.
package b.b.a;

public interface e {
    void onFail();

    void onRewarded();
}
