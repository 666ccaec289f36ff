// Stand-in for the custom-tab intent builder (the browser library's, under a short name):
// only its toolbar colour is used.
package d.d.a;

public class a {
    public Integer a;
}
