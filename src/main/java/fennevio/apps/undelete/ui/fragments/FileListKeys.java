/*
 * Holds FileListFragment's category extra key and choice-mode constants behind getters. The
 * constructor is private, so instances come only from create; FileListActionModeCallback reads the
 * single-choice mode through FileListFragment.keys.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FileListKeys {

  public static final FileListKeys create() {
    return new FileListKeys();
  }

  private FileListKeys() {
  }

  public final String getCategoryExtraKey() {
    return FileListFragment.EXTRA_CATEGORY;
  }

  public final int getSingleChoiceMode() {
    return FileListFragment.CHOICE_MODE_SINGLE;
  }

  public final int getMultipleChoiceMode() {
    return FileListFragment.CHOICE_MODE_MULTIPLE;
  }

  public static final KClass fragmentClass = Reflection.getOrCreateKotlinClass(FileListKeys.class);
}
