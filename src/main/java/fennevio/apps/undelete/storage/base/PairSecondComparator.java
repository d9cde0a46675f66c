/*
 * Orders pairs ascending by their second Long value. Equal values are detected with equals rather
 * than by identity, so two distinct Long objects with the same value compare as 0.
 */
package fennevio.apps.undelete.storage.base;

import android.util.Pair;

import java.util.Comparator;

class PairSecondComparator implements Comparator {
  final FileSystemImplBase owner;

  PairSecondComparator(final FileSystemImplBase owner) {
    super();
    this.owner = owner;
  }

  @Override
  public int compare(final Object left, final Object right) {
    return this.compareSecond((Pair) left, (Pair) right);
  }

  public int compareSecond(final Pair<Long, Long> left, final Pair<Long, Long> right) {
    return left.second < right.second ? -1 : left.second.equals(right.second) ? 0 : 1;
  }
}
