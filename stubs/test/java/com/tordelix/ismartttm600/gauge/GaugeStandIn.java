package com.tordelix.ismartttm600.gauge;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the tread depth gauge, the BLE peripheral the app reads (no such device is on these
 * machines). It plays the gauge's side on Robolectric's Bluetooth shadows: it advertises its name
 * to the app's LE scans, accepts the GATT connection, offers the gauge's service (vehicle-mounted:
 * fff0 with notify fff1 and write fff2; hand-held: 1112 with read 5555 and write 3334), builds the
 * reading frames of its protocol from the depths it is given, and answers what the app writes:
 * "getFWver" and "getsn" (text ending 0d0a) and the hand-held battery and SN register reads; a
 * vehicle-mounted one also takes a firmware update: it checks and reassembles the frames it is
 * sent and installs the image on the app's install command.
 * A vehicle-mounted gauge notifies its frames on fff1 once the app has enabled notifications; a
 * hand-held one hands each frame to the next read of 5555 (the app polls it every second).
 * Everything it sends is posted to the main looper, as radio traffic arrives apart from the call
 * that caused it.
 */
public final class GaugeStandIn {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID VEHICLE_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID VEHICLE_NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID VEHICLE_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID HAND_SERVICE = UUID.fromString("00001112-0000-1000-8000-00805f9b34fb");
    private static final UUID HAND_READ = UUID.fromString("00005555-0000-1000-8000-00805f9b34fb");
    private static final UUID HAND_WRITE = UUID.fromString("00003334-0000-1000-8000-00805f9b34fb");

    /** Advertising interval while switched on and not connected. */
    private static final long ADVERTISING_INTERVAL_MS = 1000;
    /** Depth values a vehicle-mounted gauge puts into one notification at most. */
    private static final int VALUES_PER_PACKET = 4;
    /** Firmware update commands and the image bytes each update frame carries. */
    private static final byte[] CLEAR_UPDATE = hex("A6A4A822446688AADCEC");
    private static final byte[] START_UPDATE = hex("A5A3A71122334455F51A");
    private static final byte[] INSTALL_UPDATE = hex("5A3A7A5544332211648E");
    private static final int UPDATE_FRAME_DATA = 128;

    /** Hand-held wheel positions as the gauge numbers them (four wheels, and the inner rear pair of six). */
    public static final int LEFT_FRONT = 0, RIGHT_FRONT = 1, LEFT_REAR = 2, RIGHT_REAR = 3;
    /** The outer rear pair of a six-wheel vehicle. */
    public static final int LEFT_REAR_OUTER = 4, RIGHT_REAR_OUTER = 5;

    private final boolean handHeld;
    private final BluetoothDevice device;
    private final Handler radio = new Handler(Looper.getMainLooper());
    private final ArrayDeque<byte[]> pendingReads = new ArrayDeque<>();

    private boolean switchedOn;
    private boolean acceptsConnections = true;
    private BluetoothGatt link;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic dataCharacteristic;
    private boolean notifying;

    private final String firmware = "App_FW_v1.0.3";
    private final String serial;
    private final int battery = 87;
    private boolean sixWheels;
    private int unit;
    private float warningMm = 3.0f;
    private float dangerMm = 1.6f;
    private ByteArrayOutputStream updateImage;
    private int updateFrames;
    private int nextUpdateFrame;
    private byte[] installedImage;

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (!switchedOn) {
                return;
            }
            if (link == null) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter.getBluetoothLeScanner() != null) {
                    ScanResult result = new ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos());
                    for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
            }
            radio.postDelayed(this, ADVERTISING_INTERVAL_MS);
        }
    };

    private GaugeStandIn(boolean handHeld, String name, String address) {
        this.handHeld = handHeld;
        this.serial = name.contains("_") ? name.substring(name.indexOf('_') + 1) : name;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** A drive-over gauge speaking the 404142 protocol (the app takes names containing "FSC-" or "80701"). */
    public static GaugeStandIn vehicleMounted(String name, String address) {
        return new GaugeStandIn(false, name, address);
    }

    /** A hand-held gauge speaking the register protocol (01 battery, 02 tread, 03 SN). */
    public static GaugeStandIn handHeld(String name, String address) {
        return new GaugeStandIn(true, name, address);
    }

    public BluetoothDevice device() {
        return device;
    }

    /** Switches the gauge on: it advertises every second while not connected. */
    public void switchOn() {
        switchedOn = true;
        radio.removeCallbacks(advertise);
        radio.post(advertise);
    }

    /** A gauge that does not accept still advertises but leaves connection requests unanswered. */
    public void setAcceptsConnections(boolean accepts) {
        this.acceptsConnections = accepts;
    }

    public boolean isConnected() {
        return link != null;
    }

    /** Hand-held settings the gauge reports with every reading. */
    public void setVehicle(boolean sixWheels) {
        this.sixWheels = sixWheels;
    }

    /** 0 mm, 1 inch in 1/64, 2 in 1/32, 3 in 1/16, 4 inch as a decimal (the depths stay in mm). */
    public void setUnit(int unitCode) {
        this.unit = unitCode;
    }

    public void setThresholds(float warningMm, float dangerMm) {
        this.warningMm = warningMm;
        this.dangerMm = dangerMm;
    }

    // ----------------------------------------------------------------------------------------
    // Vehicle-mounted protocol: 40 41 42, side (1 right, 0 left), the tyre's total value count,
    // the count in this packet, that many little-endian floats in mm (across the tread from the
    // vehicle's left to its right), CRC-16/MODBUS over the frame (low byte first).

    /** A tyre drives over the gauge: its values in mm, read across the tread from the vehicle's left to its right. */
    public void passTyre(boolean right, float... depthsMm) {
        for (byte[] frame : treadFrames(right, depthsMm)) {
            notifyFrame(frame);
        }
    }

    /** The notifications that carry one tyre, four values each at most. */
    public static List<byte[]> treadFrames(boolean right, float... depthsMm) {
        List<byte[]> frames = new ArrayList<>();
        int sent = 0;
        do {
            int count = Math.min(VALUES_PER_PACKET, depthsMm.length - sent);
            ByteBuffer frame = ByteBuffer.allocate(6 + count * 4 + 2).order(ByteOrder.LITTLE_ENDIAN);
            frame.put((byte) 0x40).put((byte) 0x41).put((byte) 0x42);
            frame.put((byte) (right ? 1 : 0)).put((byte) depthsMm.length).put((byte) count);
            for (int i = 0; i < count; i++) {
                frame.putFloat(depthsMm[sent + i]);
            }
            int crc = crc16(frame.array(), frame.position());
            frame.put((byte) (crc & 0xff)).put((byte) (crc >> 8));
            frames.add(frame.array());
            sent += count;
        } while (sent < depthsMm.length);
        return frames;
    }

    /** Sends one frame as a notification of fff1 (dropped unless the app has enabled notifications). */
    public void notifyFrame(byte[] frame) {
        radio.post(() -> {
            if (link != null && notifying && !handHeld) {
                dataCharacteristic.setValue(frame);
                app.onCharacteristicChanged(link, dataCharacteristic, frame);
            }
        });
    }

    // ----------------------------------------------------------------------------------------
    // Hand-held protocol, answered to reads of 5555: byte 0 register (01 battery, 02 tread, 03 SN),
    // bytes 1-2 zero, byte 3 the kind. A reading (02 00 00 01) carries at 7 the vehicle (0 four
    // wheels, 1 six), at 8 and 9 the gauge's warning and danger thresholds, at 10 the unit, at 12
    // the wheel position, at 13 the value count and from 14 one byte per value, each coded as whole
    // mm in the high nibble and tenths in the low one, from the inner shoulder to the outer.
    // 02 00 00 02 starts a new vehicle. Answers to register reads carry the payload length at 6 and
    // the payload from 7. Bytes not named are 0.

    /** The gauge measures one wheel: its depths in mm (0 to 15.9) from the inner shoulder to the outer one. */
    public void measure(int position, float... depthsMm) {
        byte[] frame = new byte[14 + depthsMm.length];
        frame[0] = 0x02;
        frame[3] = 0x01;
        frame[7] = (byte) (sixWheels ? 1 : 0);
        frame[8] = nibbles(warningMm);
        frame[9] = nibbles(dangerMm);
        frame[10] = (byte) unit;
        frame[12] = (byte) position;
        frame[13] = (byte) depthsMm.length;
        for (int i = 0; i < depthsMm.length; i++) {
            frame[14 + i] = nibbles(depthsMm[i]);
        }
        answerNextRead(frame);
    }

    /** The user starts the next vehicle on the gauge. */
    public void newVehicle() {
        answerNextRead(new byte[] {0x02, 0, 0, 0x02, 0, 0});
    }

    private void answerNextRead(byte[] frame) {
        radio.post(() -> {
            pendingReads.add(frame);
            if (dataCharacteristic != null && dataCharacteristic.getValue() == null) {
                dataCharacteristic.setValue(pendingReads.poll());
            }
        });
    }

    private static byte nibbles(float mm) {
        int tenths = Math.round(mm * 10);
        if (tenths < 0 || tenths > 159) {
            throw new IllegalArgumentException("the gauge codes 0 to 15.9 mm, not " + mm);
        }
        return (byte) ((tenths / 10) << 4 | tenths % 10);
    }

    // ----------------------------------------------------------------------------------------
    // Firmware update (vehicle-mounted), written to fff2 and answered on fff1: A6A4A822446688AADCEC
    // clears the update buffer and is echoed; A5A3A71122334455F51A is echoed, then the gauge
    // restarts into its loader and announces itself with its version line (ending 0d0a). A frame is
    // F5 F3 F7, the total frame count and this frame's index (two bytes each, high byte first), 128
    // bytes of the image and CRC-16/MODBUS over those 135 bytes (low byte first); it is answered
    // 01 x10 when its CRC holds and it is the next frame, else 00 x10. 5A3A7A5544332211648E installs
    // the image once every frame is in and answers 99 x8, else 00 x10.

    /** The image the last install command flashed (the frames' 128-byte blocks in order), or null. */
    public byte[] installedFirmware() {
        return installedImage == null ? null : installedImage.clone();
    }

    private boolean onFirmwareUpdateCommand(byte[] value) {
        if (handHeld) {
            return false;
        }
        if (Arrays.equals(value, CLEAR_UPDATE)) {
            updateImage = new ByteArrayOutputStream();
            updateFrames = 0;
            nextUpdateFrame = 0;
            answer(value.clone());
        } else if (Arrays.equals(value, START_UPDATE)) {
            answer(value.clone());
            answer((firmware + "\r\n").getBytes(StandardCharsets.US_ASCII));
        } else if (value.length >= 3 && (value[0] & 0xff) == 0xF5 && (value[1] & 0xff) == 0xF3 && (value[2] & 0xff) == 0xF7) {
            answer(filled(acceptUpdateFrame(value) ? 0x01 : 0x00, 10));
        } else if (Arrays.equals(value, INSTALL_UPDATE)) {
            if (updateImage != null && updateFrames > 0 && nextUpdateFrame == updateFrames) {
                installedImage = updateImage.toByteArray();
                updateImage = null;
                answer(filled(0x99, 8));
            } else {
                answer(filled(0x00, 10));
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean acceptUpdateFrame(byte[] frame) {
        if (updateImage == null || frame.length != 7 + UPDATE_FRAME_DATA + 2) {
            return false;
        }
        int crc = crc16(frame, frame.length - 2);
        if ((frame[frame.length - 2] & 0xff) != (crc & 0xff) || (frame[frame.length - 1] & 0xff) != crc >> 8) {
            return false;
        }
        int total = (frame[3] & 0xff) << 8 | frame[4] & 0xff;
        int index = (frame[5] & 0xff) << 8 | frame[6] & 0xff;
        if (index != nextUpdateFrame || index >= total || (index > 0 && total != updateFrames)) {
            return false;
        }
        updateFrames = total;
        updateImage.write(frame, 7, UPDATE_FRAME_DATA);
        nextUpdateFrame++;
        return true;
    }

    private static byte[] filled(int b, int count) {
        byte[] bytes = new byte[count];
        Arrays.fill(bytes, (byte) b);
        return bytes;
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    // ----------------------------------------------------------------------------------------
    // The link.

    private void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattCallback appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Relay(appCallback));
        BluetoothGattService service = new BluetoothGattService(handHeld ? HAND_SERVICE : VEHICLE_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(handHeld ? HAND_READ : VEHICLE_NOTIFY,
                (handHeld ? BluetoothGattCharacteristic.PROPERTY_READ : 0) | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        data.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(handHeld ? HAND_WRITE : VEHICLE_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(data);
        service.addCharacteristic(write);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(data);
        radio.post(() -> {
            if (!switchedOn || !acceptsConnections || link != null) {
                return;
            }
            link = gatt;
            app = appCallback;
            dataCharacteristic = data;
            notifying = false;
            if (handHeld) {
                data.setValue(pendingReads.poll());
            }
            shadow.notifyConnection(device.getAddress());
        });
    }

    private void onWritten(byte[] value) {
        if (value == null || onFirmwareUpdateCommand(value)) {
            return;
        }
        String text = new String(value, StandardCharsets.US_ASCII);
        if (text.equals("getFWver")) {
            answer((firmware + "\r\n").getBytes(StandardCharsets.US_ASCII));
        } else if (text.equals("getsn")) {
            answer((serial + "\r\n").getBytes(StandardCharsets.US_ASCII));
        } else if (value.length >= 4 && value[1] == 0 && value[2] == 0 && value[3] == 0x05) {
            // A register read: 01 the battery level, 03 the serial number.
            if (value[0] == 0x01) {
                answer(new byte[] {0x01, 0, 0, 0x01, 0, 0, 1, (byte) battery});
            } else if (value[0] == 0x03) {
                ByteArrayOutputStream sn = new ByteArrayOutputStream();
                sn.write(new byte[] {0x03, 0, 0, 0x01, 0, 0, (byte) serial.length()}, 0, 7);
                sn.write(serial.getBytes(StandardCharsets.US_ASCII), 0, serial.length());
                answer(sn.toByteArray());
            }
        }
    }

    private void answer(byte[] reply) {
        if (handHeld) {
            answerNextRead(reply);
        } else {
            notifyFrame(reply);
        }
    }

    /** CRC-16/MODBUS of the first length bytes. */
    static int crc16(byte[] data, int length) {
        int crc = 0xffff;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xa001 : crc >> 1;
            }
        }
        return crc;
    }

    /** Sits between the shadow GATT and the app's callback to see the link's traffic from the gauge's side. */
    private final class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == link) {
                link = null;
                dataCharacteristic = null;
                notifying = false;
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(gatt, characteristic, value, status);
            if (characteristic == dataCharacteristic) {
                characteristic.setValue(pendingReads.poll());
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
            if (characteristic == dataCharacteristic) {
                characteristic.setValue(pendingReads.poll());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue() == null ? null : characteristic.getValue().clone();
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (gatt == link) {
                onWritten(value);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (gatt == link && descriptor.getUuid().equals(CCCD) && descriptor.getCharacteristic() == dataCharacteristic) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(gatt, descriptor, status);
        }
    }
}
