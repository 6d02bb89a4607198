/*
 * Holds four fixed option lists of Indonesian labels for gender, marital status, education level
 * and occupation. Each list is created once when the class is loaded and shared through a public
 * static field, so every caller sees the same list object.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract and made only of static members, so the lists are reached through the class itself and
 * no instance is created directly.
 */
public abstract class DemographicOptions {

    /**
     * Entries are the exact label strings, so a lookup with contains or indexOf must match their
     * spelling, spacing and case exactly.
     */
    public static final List<String> GENDER_OPTIONS = CollectionsKt.listOf(new String[]{
                "Laki-laki",
                "Perempuan"
            });
    /**
     * Three entries; an index saved from this list stays meaningful only while the order of the
     * entries is unchanged.
     */
    public static final List<String> MARITAL_STATUS_OPTIONS = CollectionsKt.listOf(new String[]{
                "Tidak kawin",
                "Kawin",
                "Cerai"
            });
    /**
     * Eight levels listed from no schooling up to S3, so a higher index means a higher level and
     * comparisons by index follow that order.
     */
    public static final List<String> EDUCATION_OPTIONS = CollectionsKt.listOf(new String[]{
                "Tidak sekolah",
                "SD",
                "SMP",
                "SMA",
                "Diploma",
                "S1",
                "S2",
                "S3"
            });
    /**
     * Eighty-seven entries: the not-working entry comes first and the rest follow in mostly
     * alphabetical order. Inserting a value shifts the index of every entry after it, and removing
     * one does the same in reverse.
     */
    public static final List<String> OCCUPATION_OPTIONS = CollectionsKt.listOf(new String[]{
                "Belum/Tidak Bekerja",
                "Akuntan",
                "Anggota BPK",
                "Anggota DPD",
                "Anggota DPR-RI",
                "Anggota DPRD Kabupaten/Kota",
                "Anggota DPRD Propinsi",
                "Anggota Kabinet/Kementrian",
                "Anggota Mahkamah Konstitusi",
                "Apoteker",
                "Arsitek",
                "Biarawati",
                "Bidan",
                "Bupati",
                "Buruh Harian Lepas",
                "Buruh Nelayan/Perikanan",
                "Buruh Peternakan",
                "Buruh Tani/Perkebunan",
                "Dokter",
                "Dosen",
                "Duta Besar",
                "Gubernur",
                "Guru",
                "Imam Masjid",
                "Industri",
                "Juru Masak",
                "Karyawan BUMD",
                "Karyawan BUMN",
                "Karyawan Honorer",
                "Karyawan Swasta",
                "Kepala Desa",
                "Kepolisian RI",
                "Konstruksi",
                "Konsultan",
                "Mekanik",
                "Mengurus Rumah Tangga",
                "Nelayan/Perikanan",
                "Notaris",
                "Paraji",
                "Paranormal",
                "Pastur",
                "Pedagang",
                "Pegawai Negeri Sipil",
                "Pelajar/Mahasiswa",
                "Pelaut",
                "Pembantu Rumah Tangga",
                "Penata Busana",
                "Penata Rambut",
                "Penata Rias",
                "Pendeta",
                "Peneliti",
                "Pengacara",
                "Pensiunan",
                "Penterjemah",
                "Penyiar Radio",
                "Penyiar Televisi",
                "Perancang Busana",
                "Perangkat Desa",
                "Perawat",
                "Perdagangan",
                "Peternak",
                "Pialang",
                "Pilot",
                "Presiden",
                "Promotor Acara",
                "Psikiater/Psikolog",
                "Seniman",
                "Sopir",
                "Tabib",
                "Tentara Nasional Indonesia",
                "Transportasi",
                "Tukang Batu",
                "Tukang Cukur",
                "Tukang Gigi",
                "Tukang Jahit",
                "Tukang Kayu",
                "Tukang Las/Pandai Besi",
                "Tukang Listrik",
                "Tukang Sol Sepatu",
                "Ustadz/Mubaligh",
                "Wakil Bupati",
                "Wakil Gubernur",
                "Wakil Presiden",
                "Walikota",
                "Wakil Walikota",
                "Wartawan",
                "Wiraswasta"
            });

}
