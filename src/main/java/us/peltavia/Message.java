package us.peltavia;

/**
 * Plain Old Java Object implementing a message from the database
 */
public class Message {

    public int id;
    public int weight;
    public String text;
    public String url;

    /**
     * Copies field by field; text and url are shared references, which is harmless because String
     * is immutable.
     */
    @Override
    public Message clone() {
        Message newme = new Message();
        newme.id = this.id;
        newme.weight = this.weight;
        newme.text = this.text;
        newme.url = this.url;
        return newme;
    }

}
