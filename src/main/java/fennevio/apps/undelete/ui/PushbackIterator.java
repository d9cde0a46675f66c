/*
 * Iterator wrapper with a one-item pushback slot: next() returns the pushed-back item first and
 * then resumes the wrapped iterator.
 */
package fennevio.apps.undelete.ui;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PushbackIterator<T> implements Iterator<T>
    {
    private final Iterator<? extends T> wrapped;
    private T                           pending;
    
    public final PushbackIterator<T> pushBack(T v)
        {
        // There is only one slot, so a second pushBack before next() overwrites the first, and
        // pushing null leaves the slot empty. Example: over [a, b], next() gives a; after
        // pushBack(a), next() gives a again and then b.
        this.pending = v;
        return this;
        }
    
    @Override
    public boolean hasNext()
        {
        return this.pending != null || this.wrapped.hasNext();
        }
    
    @Override
    public T next()
        {
        Object item = this.pending;
        if(item != null)
            {
            this.pending = (T)null;
            }
        else
            {
            item = this.wrapped.next();
            }
        
        return (T)item;
        }
    
    @Override
    public void remove()
        {
        throw new UnsupportedOperationException("Mutating immutable collection");
        }
    
    public PushbackIterator(Iterator<? extends T> wrapped)
        {
        super();
        Intrinsics.checkParameterIsNotNull(wrapped, "wrapped");
        this.wrapped = wrapped;
        }
    
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PushbackIterator.class);
    }
