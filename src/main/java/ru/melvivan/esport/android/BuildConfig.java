package ru.melvivan.esport.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String YANDEX_METRICA_API_KEY = "YANDEX_METRICA_API_KEY_PLACEHOLDER";

  public static final String APPLICATION_ID = "ru.tele2.cyberhero.pro";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "esportTele2Liberta";

  public static final int VERSION_CODE = 58;

  public static final String VERSION_NAME = "1.4.6-liberta";

  public static final String BRANDING = "TELE2";

  public static final String BUILD_TIME = "2024.11.11 22:32";

  public static final String FLAVOR_root = "esport";

  public static final String FLAVOR_market = "liberta";

  public static final String FLAVOR_branding = "tele2";
}
