package app.databinding.fields;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NonNullObservableFieldTest {
    @Test
    public void readsTheSetValue() {
        NonNullObservableField<String> field = new NonNullObservableField<>("a");
        field.set("b");
        assertEquals("b", field.r());
    }

    @Test(expected = IllegalStateException.class)
    public void readingNullThrows() {
        NonNullObservableField<String> field = new NonNullObservableField<>("a");
        field.set(null);
        field.r();
    }
}
