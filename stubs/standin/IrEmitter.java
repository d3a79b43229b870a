/*
 * Stand-in for the phone's IR emitter (a device), for the app's host here, Robolectric. Plugged in
 * as the consumer IR system service, it reports an emitter and records each transmission (carrier
 * frequency and pattern) in place of sending light.
 */
package standin;

import android.hardware.IConsumerIrService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IrEmitter extends IConsumerIrService.Stub {

    /** One transmission: the carrier in Hz and the on/off pattern in microseconds. */
    public static final class Transmission {
        public final int carrierFrequency;
        public final int[] pattern;

        Transmission(int carrierFrequency, int[] pattern) {
            this.carrierFrequency = carrierFrequency;
            this.pattern = pattern;
        }
    }

    private final List<Transmission> transmissions = new CopyOnWriteArrayList<>();

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        transmissions.add(new Transmission(carrierFrequency, pattern.clone()));
    }

    /** The carrier ranges it can send, as min and max pairs in Hz. */
    @Override
    public int[] getCarrierFrequencies() {
        return new int[]{30000, 60000};
    }

    public List<Transmission> transmissions() {
        return transmissions;
    }
}
