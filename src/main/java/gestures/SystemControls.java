/*
 * Default methods route each DeviceController call to the matching player-named method, so an
 * implementer supplies just those four and both interfaces stay in step.
 */
package gestures;

/**
 * The movie player's names for {@link DeviceController}.
 */
public interface SystemControls extends DeviceController {
    void setSystemVolume(float volume);

    void setScreenBrightness(float brightness);

    ControlRange getVolumeRange();

    ControlRange getBrightnessRange();

    default void setVolume(float volume) { setSystemVolume(volume); }

    default void setBrightness(float brightness) { setScreenBrightness(brightness); }

    default ValueRange getVolume() { return getVolumeRange(); }

    default ValueRange getBrightness() { return getBrightnessRange(); }
}
