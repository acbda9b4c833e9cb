package lifecycle;

public interface BackgroundStateChangeListener {

    void onBackgroundStateChanged(boolean inBackground);
}
