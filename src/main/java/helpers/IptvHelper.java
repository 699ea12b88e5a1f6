package helpers;

import data.DatabaseHelper;

public class IptvHelper {
    public Object database = new DatabaseHelper();
}
