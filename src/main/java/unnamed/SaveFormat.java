package unnamed;

/**
 * Screenshot file formats; the ordinal is the format code the settings save (PNG 0, JPG 1, WEBP 2).
 */
public enum SaveFormat {
    PNG, JPG, WEBP
}
