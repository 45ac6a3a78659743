// Stand-in for the B4A runtime's B4AClass: a class module with its BA.
package anywheresoftware.b4a;

public interface B4AClass {
  BA getBA();

  class ImplB4AClass implements B4AClass {
    public BA ba;

    public BA getBA() {
      return ba;
    }
  }
}
