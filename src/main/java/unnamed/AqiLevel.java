package unnamed;

/**
 * Air quality index bands as the AQI card shows them: the badge colour and the level's name.
 * LVL_0 is for a value outside every band.
 */
public enum AqiLevel {
    LVL_0("#9E9E9E", "Tidak ada data"),
    LVL_1("#00E400", "Baik"),
    LVL_2("#FFFF00", "Sedang"),
    LVL_3("#FF7E00", "Tidak Sehat bagi Kelompok Sensitif"),
    LVL_4("#FF0000", "Tidak Sehat"),
    LVL_5("#8F3F97", "Sangat Tidak Sehat"),
    LVL_6("#7E0023", "Berbahaya");

    public final String colorHex;
    public final String label;

    AqiLevel(String colorHex, String label) {
        this.colorHex = colorHex;
        this.label = label;
    }
}
