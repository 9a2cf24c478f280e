/*
 * Holds a job's integer id and a type code; type is VideoType (0) unless the two-argument
 * constructor sets it.
 */
package com.ellerix.main.dv.bean;

public class Job {

    public int id;
    public int type = VideoType;

    public  static  final  int VideoType = 0;
    public  static  final  int ImageType = 1;
    public  static  final  int GPTPhotoType = 2;

    /**
     * Login (-1) and LogOut (-2) are negative, so they never collide with the type codes 0 to 2.
     */
    public  static  final  int Login = -1;
    public  static  final  int LogOut = -2;


    public Job(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Job{" +
                "id=" + id +
                "type=" + type +
                '}';
    }

    public Job(int id,int type) {
        this.id = id;
        this.type = type;
    }

    public Job() {

    }
}
