/*
 * Gives resource code one base folder to work from. readBytes suspends while it loads a file's
 * bytes, and getUri returns the file's location. Both prefix the relative path with KMP_RES_PATH,
 * and the nested objects act as namespaces for extension properties.
 */
package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi

public object Res {
  /**
   * The prefix ends with a slash, so callers pass paths such as "font/x.ttf" with no leading
   * slash.
   */
  private const val KMP_RES_PATH: String = "composeResources/esport.app_shared.generated.resources/"

  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes("$KMP_RES_PATH${path}")

  @ExperimentalResourceApi
  public fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri("$KMP_RES_PATH${path}")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
