// Stand-in for the remote database client's push key generator: 20-character keys, 8 characters
// of time then 12 random ones, in an alphabet ordered by ASCII so keys sort in time order. Within
// one millisecond the random part of the previous key is incremented, keeping keys distinct and
// ordered.
package unnamed;

import java.util.Random;

public class PushIds {
    private static final String ALPHABET = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastMillis = -1;

    public static synchronized String generate(long millis) {
        char[] time = new char[8];
        long rest = millis;
        for (int i = 7; i >= 0; i--) {
            time[i] = ALPHABET.charAt((int) (rest % 64));
            rest /= 64;
        }
        if (millis == lastMillis) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        } else {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
            lastMillis = millis;
        }
        StringBuilder id = new StringBuilder(20).append(time);
        for (int value : lastRandom) {
            id.append(ALPHABET.charAt(value));
        }
        return id.toString();
    }
}
