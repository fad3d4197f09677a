/*
 * Contract for reading a setting's range and current value, and for setting a new value.
 */
package gestures;

/**
 * Reads and sets the stream volume and the window brightness for the gestures.
 */
public interface DeviceController {
    void setVolume(float volume);

    void setBrightness(float brightness);

    ValueRange getVolume();

    ValueRange getBrightness();
}
